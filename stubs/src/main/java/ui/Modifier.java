// Stand-in for androidx.compose.ui.Modifier under a renamed name.
package ui;

public interface Modifier extends X.q {
}
