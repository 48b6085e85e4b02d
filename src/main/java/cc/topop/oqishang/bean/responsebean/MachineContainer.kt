/*
 * Wraps a list of Machine objects in a data class; the list is empty by default.
 */
package cc.topop.oqishang.bean.responsebean

data class MachineContainer(var machines: List<Machine> = emptyList())
