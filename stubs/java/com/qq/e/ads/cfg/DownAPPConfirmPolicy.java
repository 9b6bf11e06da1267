// Stand-in for the Tencent ad SDK's com.qq.e.ads.cfg.DownAPPConfirmPolicy.
package com.qq.e.ads.cfg;

public enum DownAPPConfirmPolicy {
    Default
}
