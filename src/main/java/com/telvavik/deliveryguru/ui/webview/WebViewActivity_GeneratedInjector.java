/*
 * Declares the hook the dependency graph calls to fill a WebViewActivity's injected members.
 */
package com.telvavik.deliveryguru.ui.webview;

public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}
