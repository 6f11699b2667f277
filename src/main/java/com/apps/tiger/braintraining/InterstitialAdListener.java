/*
 * Reacts to interstitial ad events for Game: b() opens HighScore, while a() and a failed load do
 * nothing.
 */
package com.apps.tiger.braintraining;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final Game game;
    InterstitialAdListener(Game game) {
        this.game = game;
    }
    @Override
    public void a() {
    }
    /**
     * A failed load starts no screen from this listener.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
    @Override
    public void b() {
        game.startActivity(new Intent(game.getApplicationContext(), HighScore.class));
    }
}
