package toml;

/* error in a value */
public final class TomlValueException extends Exception
  {
    public TomlValueException(String message)
      {
        super(message);
      } /*TomlValueException*/

    /**
     * The int argument is accepted and ignored. Only the message is kept.
     */
    public TomlValueException(String message, int ignored)
      {
        super(message);
      } /*TomlValueException*/
  } /*TomlValueException*/
