/*
 * Pairs a banner image resource with its title; equality compares both.
 */
package com.belrofen.frame.mvp.result

data class BannerPicResult(var imageRes: Int?, var title: String?)
