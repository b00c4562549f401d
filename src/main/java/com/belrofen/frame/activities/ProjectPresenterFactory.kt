/*
 * Holds a lambda that creates a new ProjectPresenter each time it is invoked.
 */
package com.belrofen.frame.activities

import com.belrofen.frame.mvp.presenter.ProjectPresenter

val ProjectPresenterFactory= { ProjectPresenter()}
