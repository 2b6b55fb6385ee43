// Stand-in for androidx.compose.foundation.layout.BoxMeasurePolicy under a renamed name.
package measure;

public interface BoxMeasurePolicy {
}
