package cc.topop.oqishang.data.http

/** The server environment the app talks to. */
enum class ServiceFlag {
    OFFLINE, ONLINE, STAGE
}
