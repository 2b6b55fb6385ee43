// Stand-in for Compose's RecomposeScope under a renamed name (never made: the composer returns no restart scope).
package runtime;

public abstract class RecomposeScope extends app.compose.RestartScope {
}
