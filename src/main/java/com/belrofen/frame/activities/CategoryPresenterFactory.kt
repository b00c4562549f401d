/*
 * Singleton function object that builds a new CategoryPresenter each time it is invoked.
 */
package com.belrofen.frame.activities

import com.belrofen.frame.mvp.presenter.CategoryPresenter

object CategoryPresenterFactory : (() -> CategoryPresenter) {
    override fun invoke(): CategoryPresenter {
        return CategoryPresenter()
    }
}
