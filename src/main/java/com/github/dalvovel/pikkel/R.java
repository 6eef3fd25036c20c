package com.github.dalvovel.pikkel;

public final class R {
    private R() {
    }
}
