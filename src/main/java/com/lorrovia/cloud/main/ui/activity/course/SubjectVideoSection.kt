/*
 * Holds one SubjectVideoBean, exposed read-only as section.
 */
package com.lorrovia.cloud.main.ui.activity.course

import com.lorrovia.cloud.main.ui.subject.bean.SubjectVideoBean

class SubjectVideoSection(val section: SubjectVideoBean)
