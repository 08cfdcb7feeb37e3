package com.tortazo.threatmetrix.runtime;

/** The native bridge reads the attestation options under this name; they are FlagState's. */
public class AttestFlags extends FlagState {
}
