/*
 * Carries one public, mutable CrashLogger field and has no behaviour of its own.
 */
package co.valmera.app;

import di.app.CrashLogger;

/**
 * The build's information; its config field is injected by ValmeraBuildInfoMembersInjector.
 */
public class ValmeraBuildInfo {

    public CrashLogger config;
}
