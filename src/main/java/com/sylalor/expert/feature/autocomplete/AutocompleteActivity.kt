package com.sylalor.expert.feature.autocomplete

import app.ui.BaseActivity

/**
 * The city search screen.
 */
class AutocompleteActivity : BaseActivity()
