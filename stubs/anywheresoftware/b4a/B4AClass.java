// Stand-in for the B4A runtime's B4AClass: the base of every B4X class instance.
package anywheresoftware.b4a;

public interface B4AClass {
    BA getBA();

    abstract class ImplB4AClass implements B4AClass {
        public BA ba;

        @Override
        public BA getBA() {
            return ba;
        }
    }
}
