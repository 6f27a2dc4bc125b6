/*
 * Mutable holder letting several owners share and replace one String through one object.
 */
package app.cannon;

public class StringHolder {
    private String value;

    public StringHolder(String string){
        value = string;
    }


    public String getValue(){
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
