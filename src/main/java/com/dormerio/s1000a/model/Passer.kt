/*
 * Stored through dblite in table network_info at schema version 2; name and pass map to columns
 * network_name and network_pass, with name marked unique.
 */
package com.dormerio.s1000a.model

import com.selvavia.dblite.annotation.Column
import com.selvavia.dblite.annotation.Table
import com.selvavia.dblite.annotation.Unique
import com.selvavia.dblite.annotation.Version

@Table("network_info")
@Version(2)
class Passer(
    @Column(name = "network_name") @Unique var name: String? = null,
    @Column(name = "network_pass") var pass: String? = null,
    var auth: String = "",
    var encry : String ="",
    var isHide: Boolean = false
)
