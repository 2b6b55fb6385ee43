/*
 * One-argument callback chosen by $kind. Kind 0 reads an id from the p0.r_2 input with p0.p_2.h,
 * passes it to $scope.d, then calls the reader's a(). Any other kind passes the input's a field to
 * $scope.c. Both return U1.o_2.a.
 */
package flow;

public final class SinkConsumer extends j2.k_2 implements i2.c_2 {
    public final int $kind;
    public final z.Y_2 $scope;

    public SinkConsumer(z.Y_2 scope, int kind) {
        super(1);
        this.$kind = kind;
        this.$scope = scope;
    }

    @Override
    public final Object f(Object input) {
        switch ($kind) {
            case 0:
                p0.r_2 reader = (p0.r_2) input;
                long id = p0.p_2.h(reader, false);
                $scope.d(id);
                reader.a();
                return U1.o_2.a;
            default:
                this.$scope.c(((d0.c_2) input).a);
                return U1.o_2.a;
        }
    }
}
