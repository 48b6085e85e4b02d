package cc.topop.oqishang.bean.base

/** The data of an answer that carries nothing but its envelope. */
class BaseBeanNoData
