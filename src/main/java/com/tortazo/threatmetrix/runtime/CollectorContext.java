package com.tortazo.threatmetrix.runtime;

/** What a collector may use while collecting; none of the present collectors reads anything from it. */
public class CollectorContext {
}
