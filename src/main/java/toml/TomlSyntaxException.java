package toml;

/* missing or misplaced delimiter */
public final class TomlSyntaxException extends Exception
  {
    public TomlSyntaxException(String message)
      {
        super(message);
      } /*TomlSyntaxException*/

    /**
     * The int argument is accepted and ignored. Only the message is kept.
     */
    public TomlSyntaxException(String message, int ignored)
      {
        super(message);
      } /*TomlSyntaxException*/
  } /*TomlSyntaxException*/
