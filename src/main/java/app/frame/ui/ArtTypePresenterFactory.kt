/*
 * Creates a new ArtTypePresenter on every invocation, as a function object.
 */
package app.frame.ui

import com.belrofen.frame.mvp.presenter.ArtTypePresenter

object ArtTypePresenterFactory : () -> ArtTypePresenter {

    override fun invoke(): ArtTypePresenter = ArtTypePresenter()
}
