package pl.draribex.foapp.view.mobile.gui.util.error

import pl.draribex.foapp.domain.exception.AppException
import pl.draribex.foapp.domain.exception.NetworkException

/**
 * The error as the screens show it: the given title (or the default one) and, where the error
 * carries them, the server's error id, type and HTTP code.
 */
fun Throwable?.toErrorUiModel(title: CharSequence? = null): ErrorUiModel = when (this) {
    is NetworkException -> ErrorUiModel(
        title = title,
        errorId = errorId,
        errorType = rawErrorType ?: errorType.name,
        errorNumber = code
    )
    is AppException -> ErrorUiModel(title = title, errorId = type.errorId, errorType = type.name)
    else -> ErrorUiModel(title = title)
}
