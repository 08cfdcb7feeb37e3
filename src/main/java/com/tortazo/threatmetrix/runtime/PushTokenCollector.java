/*
 * Gathers a Firebase push token: collect fetches and caches it when the provider is available, and
 * collectInto then writes the cached value under the push-token key, so collect must run first.
 */
package com.tortazo.threatmetrix.runtime;

import java.util.Map;

public class PushTokenCollector extends Collector
{

    private String pushToken = null;

    public PushTokenCollector (long timerInterval, boolean asyncCollector, boolean skipScanOnly){
        super(timerInterval,asyncCollector,skipScanOnly);
    }

    @Override
    public CollectorType getCollectorType () {
        return(CollectorType.COLLECTOR_TYPE_PUSH_TOKEN);
    }

    @Override
    public void collectInto(final Map<String,String> fields){
        if(fields == null)
            return;

        // Stores null when collect never ran or the provider was unavailable.
        fields.put(PushKeys.FIREBASE_PUSH_TOKEN.key(),this.pushToken);
    }

    @Override
    public void collect(final CollectorContext context,final Map<String,String> fields) throws InterruptedException {
        if(FirebaseTokenProvider.isAvailable())
            this.pushToken = FirebaseTokenProvider.fetchToken();
    }
}
