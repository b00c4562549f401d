/*
 * Holds a lambda that creates a new S3Presenter each time it is invoked.
 */
package com.belrofen.frame.activities

import com.belrofen.frame.mvp.presenter.S3Presenter

val S3PresenterFactory = {
        S3Presenter()
    }
