/*
 * Holds the Task rows of a task list, which is empty by default.
 */
package cc.topop.oqishang.bean.responsebean

class PointTasks(var tasks: List<Task> = emptyList())
