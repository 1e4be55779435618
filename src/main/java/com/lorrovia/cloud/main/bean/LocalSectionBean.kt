/*
 * Pairs one section's info with its downloaded resources; both stay null until set.
 */
package com.lorrovia.cloud.main.bean

import com.lorrovia.cloud.main.db.bean.DownloadResBean
import com.lorrovia.cloud.main.db.bean.SectionInfoBean
import java.io.Serializable

class LocalSectionBean : Serializable {
    var sectionInfoBean: SectionInfoBean? =null

    var downloadResBeanList: List<DownloadResBean>? =null
}
