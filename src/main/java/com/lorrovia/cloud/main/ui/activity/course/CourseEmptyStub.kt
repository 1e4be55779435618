/*
 * An empty class with no members, state or behaviour.
 */
package com.lorrovia.cloud.main.ui.activity.course

class CourseEmptyStub
