/*
 * Holds a single static OdtContext, built with the argument 4, that the whole program shares.
 */
package app.common;

import odt.OdtContext;

public abstract class Defaults {

    public static final OdtContext pool = new OdtContext(4);

}
