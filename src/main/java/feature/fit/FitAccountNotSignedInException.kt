package feature.fit

/** A Google Fit read was asked for while no Google account is signed in. */
class FitAccountNotSignedInException : Exception("No Google account is signed in for Google Fit")
