package authdialogs

/** What the auth flow's right-side menu reports: an error to retry, or nothing. */
enum class AuthRightSideDialogNavigationEvent { GeneralError, ServiceError, DetailedError, None, RequestError }
