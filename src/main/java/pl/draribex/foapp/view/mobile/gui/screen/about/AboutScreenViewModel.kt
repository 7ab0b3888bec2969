/*
 * Carries the two use cases the about fragment calls directly: one loads the about content and the
 * other reports that the screen was shown.
 */
package pl.draribex.foapp.view.mobile.gui.screen.about

import android.app.Application
import pl.draribex.foapp.domain.interactor.analytics.ReportShowAppViewUseCase
import pl.draribex.foapp.domain.interactor.ixdador.about.GetAboutUseCase
import pl.draribex.foapp.view.mobile.gui.BaseViewModel

class AboutScreenViewModel(
    app: Application,
    val getAbout: GetAboutUseCase,
    val reportShowAppViewUseCase: ReportShowAppViewUseCase
) : BaseViewModel(app)
