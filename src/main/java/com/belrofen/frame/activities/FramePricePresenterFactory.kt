/*
 * Singleton function object that builds a new FramePricePresenter each time it is invoked.
 */
package com.belrofen.frame.activities

import com.belrofen.frame.mvp.presenter.FramePricePresenter

object FramePricePresenterFactory : (() -> FramePricePresenter) {
    override fun invoke(): FramePricePresenter {
        return FramePricePresenter()
    }
}
