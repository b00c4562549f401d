package com.belrofen.frame.mvp.result

/**
 * 币种 结果
 */
enum class CurrencyResult {
    /** 美元 */
    USD,  // 美金
    /**
     * Reordering these entries changes each constant's ordinal().
     */
    GBP,  //  英镑
    RMB //  人民币
}
