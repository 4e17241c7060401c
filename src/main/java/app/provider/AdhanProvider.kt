package app.provider

/** Where the downloaded adhan files are found (app.adhan.AdhanUriResolver). */
interface AdhanProvider
