package com.elledor.kitkattoe;

/**
 * Receives the yes/no answer to a prompt.
 */
public interface BooleanCallback { void onResult(boolean value); }
