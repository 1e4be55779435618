/*
 * Declares an empty class with no properties, members or behavior.
 */
package com.lorrovia.cloud.main.bean

class MyFocusBean
