// Stand-in for Compose UI's LocalDensity, LocalGraphicsContext, LocalLayoutDirection and LocalScrollCaptureInProgress under a renamed name.
package platform;

import runtime.Local;

public interface Locals {
    Local density = new Local(() -> null);
    Local graphics = new Local(() -> null);
    Local layoutDirection = new Local(() -> null);
    Local scrollCapture = new Local(() -> Boolean.FALSE);
}
