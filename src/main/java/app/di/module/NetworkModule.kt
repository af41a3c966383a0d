package app.di.module

import dagger.Module

// The component's network module: the network objects come from the application component, so it
// provides nothing of its own.
@Module
class NetworkModule
