package app.viewmodel

import androidx.lifecycle.f0_2

/**
 * Declares no members of its own; all behaviour comes from the superclass.
 */
class EmptyViewModel : f0_2()
