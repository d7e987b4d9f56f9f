package com.hello.callerid.data.remote.models.response

import com.google.gson.annotations.SerializedName

/**
 * The envelope every response carries. Error bodies are parsed as a bare Model to read code and
 * msg.
 */
open class Model {
    /**
     * False unless the server sends "status": true, so a body without it counts as failed.
     */
    @SerializedName("status")
    val isSuccess: Boolean = false

    @SerializedName("msg")
    val msg: String? = null

    /**
     * Set in error bodies, e.g. 401, 403, 422.
     */
    @SerializedName("code")
    val code: Int? = null
}
