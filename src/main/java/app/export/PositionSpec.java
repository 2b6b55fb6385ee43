/*
 * Marker type shared by AtSpot and InMiddle, so either kind of position can be passed.
 */
package app.export;

public interface PositionSpec {
}
