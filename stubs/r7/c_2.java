// Stand-in for UMP ConsentForm (R8 name r7.c_2); no form is ever required, so none is loaded.
package r7;

public interface c_2 {
}
