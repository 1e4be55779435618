/*
 * Holds one SectionBean, exposed read-only as section.
 */
package com.lorrovia.cloud.main.ui.activity.course

import com.lorrovia.cloud.main.bean.SectionBean

class SectionHolder(val section: SectionBean)
