/*
 * Declares a type without members, so it holds no request data.
 */
package cc.topop.oqishang.bean.local

class ReportRequest
