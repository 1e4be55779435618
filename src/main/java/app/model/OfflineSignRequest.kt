/*
 * Takes a flag and an optional sign body but keeps neither as a property.
 */
package app.model

import com.lorrovia.cloud.main.bean.OfflineSignBean

class OfflineSignRequest(flag: Boolean, body: OfflineSignBean?)
