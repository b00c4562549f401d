package com.belrofen.frame.mvp.result

/** A colour ("#RRGGBB") picked for a mount variable. */
class ColorEvent(var color: String?)
