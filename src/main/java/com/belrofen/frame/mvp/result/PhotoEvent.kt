package com.belrofen.frame.mvp.result

/**
 * Sticky event between screens: [id] says what happened (30000 a new picture at [name], 30001
 * re-apply the final price, 30002 refresh the attachment projects, 104 notices closed, -10 the
 * session ended), [name] carries a path where one goes with it.
 */
class PhotoEvent @JvmOverloads constructor(var id: Int, var name: String? = null)
