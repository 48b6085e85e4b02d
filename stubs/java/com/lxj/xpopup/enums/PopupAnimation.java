// Stand-in for the XPopup library (not served by Maven Central): how a popup's content comes in.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
