/*
 * Imitates a BarTender format opened from a plain-text template. The constructor turns its lines
 * into substring and database objects and fills in the format's properties, and method() serves
 * value setting, export, printing and closing.
 */
package BarTender;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.print.DocFlavor;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.JobName;

/**
 * Stand-in, for tests only, for a BarTender format: a template file opened through Formats. The
 * file is plain text, one name=value line per named substring, in order; a line database=NAME
 * names a database connection instead. After Close it fails every call.
 */
class Format extends ComObject {

  private final Application application;

  private final List<ComObject> subStrings = new ArrayList<>();

  Format(Application application, File file, String printer) {
    this.application = application;
    List<ComObject> databases = new ArrayList<>();
    try {
      for (String line : Files.readAllLines(file.toPath())) {
        int equals = line.indexOf('=');
        if (equals < 0) {
          continue;
        }
        String name = line.substring(0, equals);
        String value = line.substring(equals + 1);
        if (name.equals("database")) {
          databases.add(new ComObject("Name", value));
        } else {
          subStrings.add(new ComObject("Name", name, "Value", value, "Type", 0, "Rollover", false,
              "RolloverLimit", "", "RolloverResetValue", "", "SerializeBy", "", "SerializeEvery", 1));
        }
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    if (printer.isEmpty()) {
      PrintService service = PrintServiceLookup.lookupDefaultPrintService();
      printer = service == null ? "" : service.getName();
    }
    // The print setup's printer is the format's own.
    ComObject printSetup = new ComObject("IdenticalCopiesOfLabel", 1, "NumberSerializedLabels", 1) {
      @Override
      protected Object serve(String name, int flags, Object[] args) {
        return name.equals("Printer") ? Format.this.serve(name, flags, args) : super.serve(name, flags, args);
      }
    };
    with("Directory", file.getAbsoluteFile().getParent(), "Title", file.getAbsolutePath(), "FileName", file.getName(),
        "Printer", printer, "JobName", "", "PaperTray", "", "PrinterFile", "", "PrintToFile", false,
        "PrintToFileLicense", "", "RecordRange", "", "StartingPosition", 1, "Comment", "", "MeasurementUnits", 0,
        "SupportsSetIdenticalCopies", true, "SupportsSetSerializedCopies", true,
        "UseDatabase", false, "UseInputDataFile", false,
        "NamedSubStrings", new Collection(subStrings, "Item", "GetSubString"),
        "PrintSetup", printSetup,
        "PageSetup", new ComObject("PaperWidth", 4f, "PaperHeight", 2f, "MarginTop", 0f, "MarginRight", 0f,
            "MarginBottom", 0f, "MarginLeft", 0f, "PaperName", "", "Orientation", 0),
        "InputDataFileSetup", new ComObject("TextFile", new ComObject("FileName", "", "Delimitation", 0,
            "FieldDelimiter", "", "NumberOfFields", 0, "UseFieldNamesFromFirstRecord", false)),
        "Databases", new Collection(databases, "GetDatabase").with("Configuration", ""));
  }

  @Override
  Object method(String name, Object[] args) {
    switch (name) {
      case "SetNamedSubStringValue":
        for (ComObject subString : subStrings) {
          if (subString.properties.get("Name").equals(args[0])) {
            subString.properties.put("Value", args[1]);
            return null;
          }
        }
        throw new IllegalArgumentException("No substring named " + args[0]);
      case "ExportToFile":
        try {
          // This stub writes a blank white page of the page size and ignores the save option in
          // args[4], whereas BarTender exports the label as designed.
          Files.write(new File((String) args[0]).toPath(),
              encode(image((Integer) args[2], (Integer) args[3]), (String) args[1]));
          return null;
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      case "PrintOut":
        return printOut();
      case "Close":
        close();
        return null;
      default:
        return super.method(name, args);
    }
  }

  /**
   * A format's events reach the sinks of the format and of the application.
   */
  @Override
  void raise(String event, Object... args) {
    super.raise(event, args);
    application.raise(event, args);
  }

  void close() {
    closed = true;
    application.formats.open.remove(this);
  }

  /**
   * A blank white image of the page: 96 dots per inch for Resolution screen (0), 300 for printer;
   * 1-bit for colorsMono (0), 8-bit indexed for colors16 (1) and colors256 (2), RGB for colors24Bit (4).
   */
  private BufferedImage image(int colors, int resolution) {
    int type;
    switch (colors) {
      case 0: type = BufferedImage.TYPE_BYTE_BINARY; break;
      case 1: case 2: type = BufferedImage.TYPE_BYTE_INDEXED; break;
      case 4: type = BufferedImage.TYPE_INT_RGB; break;
      default: throw new IllegalArgumentException("Unknown colors: " + colors);
    }
    Map<String, Object> page = ((ComObject) properties.get("PageSetup")).properties;
    int dotsPerInch = resolution == 0 ? 96 : 300;
    BufferedImage image = new BufferedImage(Math.round((Float) page.get("PaperWidth") * dotsPerInch),
        Math.round((Float) page.get("PaperHeight") * dotsPerInch), type);
    Graphics2D graphics = image.createGraphics();
    graphics.setColor(Color.WHITE);
    graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
    graphics.dispose();
    return image;
  }

  private static byte[] encode(BufferedImage image, String type) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      if (!ImageIO.write(image, type.toLowerCase(), out)) {
        throw new IllegalArgumentException("Can't export as " + type);
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return out.toByteArray();
  }

  /**
   * Printing to a file needs a BarTender licence, and none exists here, so it always fails.
   */
  private int printOut() {
    if ((Boolean) properties.get("PrintToFile")) {
      throw new IllegalStateException("Printing to a file needs a BarTender licence");
    }
    String printer = (String) properties.get("Printer");
    String jobName = (String) properties.get("JobName");
    raise("OnNewPrintJob", printer, jobName);
    PrintService service = null;
    for (PrintService each : PrintServiceLookup.lookupPrintServices(DocFlavor.INPUT_STREAM.PNG, null)) {
      if (each.getName().equals(printer)) {
        service = each;
      }
    }
    if (service == null) {
      throw new IllegalArgumentException("Unknown printer: " + printer);
    }
    ComObject setup = (ComObject) properties.get("PrintSetup");
    PrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
    attributes.add(new Copies((Integer) setup.properties.get("IdenticalCopiesOfLabel")
        * (Integer) setup.properties.get("NumberSerializedLabels")));
    attributes.add(new JobName(jobName, null));
    try {
      // This stub sends a blank PNG page to a Java print service that accepts PNG, with all copies
      // given as one Copies count, whereas BarTender prints the label's own content.
      service.createPrintJob().print(new SimpleDoc(new ByteArrayInputStream(encode(image(4, 1), "png")),
          DocFlavor.INPUT_STREAM.PNG, null), attributes);
    } catch (PrintException e) {
      throw new IllegalStateException(e);
    }
    raise("OnCommandLineCompleted", 0);
    return 0;
  }

}
