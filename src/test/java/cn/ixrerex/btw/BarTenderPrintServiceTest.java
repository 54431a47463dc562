/*
 * Drives BarTenderPrintService end to end. Before every test, open() builds a new service and
 * opens the sample template into the two fields, and close() shuts the service afterwards, so no
 * edit carries over between tests. Each test then drives one group of ITemplate setters and
 * getters, or one job, and reads the values back through fresh getter calls. The expected names,
 * databases and printer come from the sample file and the machine's print queues.
 */
package cn.ixrerex.btw;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.jacob.com.Variant;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * One test per job, through the service as a user starts it, on the sample template; then the
 * error paths that the jobs rest on. Runs on the stand-ins in stubs/ and the CUPS queue Labels.
 */
public class BarTenderPrintServiceTest {

  /**
   * The printer the sample template is expected to open on. printsLabel and receivesEvents print
   * to it, and listsPrintersTakingPng needs it among the queues that accept PNG.
   */
  private static final String PRINTER = "Labels";

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  /**
   * The file is found on the test classpath, and the URL's path is used as a file path, so the
   * resource has to be an unpacked file on disk.
   */
  private final File sample = new File(getClass().getResource("/label.btw").getFile());

  private BarTenderPrintService service;

  private ITemplate template;

  @Before
  public void open() {
    service = new BarTenderPrintService();
    template = service.openTemplate(sample.getPath());
  }

  @After
  public void close() throws IOException {
    service.close();
  }

  @Test
  public void startsTheEngine() {
    assertFalse(service.getVersion().isEmpty());
    assertFalse(service.getFullVersion().isEmpty());
    assertTrue(service.getBuildNumber() > 0);
    service.setVisible(true);
  }

  @Test
  public void listsPrintersTakingPng() {
    assertTrue(IBarTenderPrintService.fetchPrinterList().contains(PRINTER));
  }

  @Test
  public void opensTemplate() {
    assertEquals(sample.getParentFile().getAbsolutePath(), template.getDirectory());
    assertEquals(sample.getAbsolutePath(), template.getTitle());
    assertEquals("label.btw", template.getFileName());
    assertEquals(PRINTER, template.getPrinter());

    // The true argument asks for the format already open to be closed before this one opens, and
    // the printer passed here, Other, is what getPrinter then reports.
    ITemplate second = service.openTemplate(sample.getPath(), true, "Other");
    assertEquals("Other", second.getPrinter());
    // closing out the first format leaves the first template closed
    assertThrows(RuntimeException.class, template::getPrinter);
  }

  @Test
  public void fillsNamedSubStrings() {
    Map<String, String> data = new LinkedHashMap<>();
    data.put("Batch", "B-002");
    data.put("Weight", "500 g");
    // setData returns the template, so a single pair and a whole map can be chained, and the
    // LinkedHashMap keeps Batch before Weight.
    template.setData("Product", "Black tea").setData(data);

    INamed named = template.getNamed();
    assertEquals(Arrays.asList("Product", "Batch", "Weight"), named.getNamedList());
    assertTrue(named.hasNamed("Weight"));
    // Substrings are numbered from 1, so index 3 is Weight, the third name in the sample, and it
    // carries the value just set.
    assertEquals("500 g", template.getNamedSubStrings().getSubString(3).getValue());
  }

  @Test
  public void editsNamedSubStrings() {
    INamedSubStrings subStrings = template.getNamedSubStrings();
    assertEquals(3, subStrings.getCount());
    List<String> names = new ArrayList<>();
    for (ISubString subString : subStrings.getSubString()) {
      names.add(subString.getName());
    }
    assertEquals(Arrays.asList("Product", "Batch", "Weight"), names);

    // Index 2 is Batch, renamed here to Lot. Each setter returns the substring so that the whole
    // set-up chains, and reading it back through a new collection shows the changes reached the
    // template.
    subStrings.getSubString(2).setName("Lot").setValue("L-7").setType(SubStringType.date)
        .setRollover(true).setRolloverLimit("99").setRolloverResetValue("1").setSerializeBy("2").setSerializeEvery(5);
    ISubString read = template.getNamedSubStrings().getSubString(2);
    assertEquals("Lot", read.getName());
    assertEquals("L-7", read.getValue());
    // Enum settings come back as ints: the getter returns the constant's ordinal, not the enum.
    assertEquals(SubStringType.date.ordinal(), read.getType());
    assertTrue(read.isRollover());
    assertEquals("99", read.getRolloverLimit());
    assertEquals("1", read.getRolloverResetValue());
    assertEquals("2", read.getSerializeBy());
    assertEquals(5, read.getSerializeEvery());
  }

  @Test
  public void setsUpPrintJob() {
    template.setPrinter("Office").setJobName("Tea labels").setPaperTray("Tray 2").setRecordRange("1-5")
        .setStartingPosition(3).setComment("morning run").setMeasurementUnits(Units.millimeters);
    assertEquals("Office", template.getPrinter());
    assertEquals("Tea labels", template.getJobName());
    assertEquals("Tray 2", template.getPaperTray());
    assertEquals("1-5", template.getRecordRange());
    assertEquals(3, template.getStartingPosition());
    assertEquals("morning run", template.getComment());
    assertEquals(Units.millimeters.ordinal(), template.getMeasurementUnits());
    assertTrue(template.isSupportsSetIdenticalCopies());
    assertTrue(template.isSupportsSetSerializedCopies());
  }

  @Test
  public void setsUpPrinting() {
    // The print setup's printer is the template's own, so setting it here changes what
    // template.getPrinter returns.
    IPrintSetup setup = template.getPrintSetup().setPrinter("Office").setIdenticalCopiesOfLabel(2)
        .setNumberSerializedLabels(3);
    assertEquals("Office", template.getPrinter());
    assertEquals(2, setup.getIdenticalCopiesOfLabel());
    assertEquals(3, template.getPrintSetup().getNumberSerializedLabels());
  }

  @Test
  public void setsUpPage() {
    // The int overload takes millimetres and stores inches: 100 mm / 25.4 ≈ 3.9370 in wide and 50
    // mm ≈ 1.9685 in high, hence the 1e-4 tolerance.
    IPageSetup page = template.getPageSetup().setPaperSize(100, 50);
    assertEquals(100 / 25.4f, page.getPaperWidth(), 1e-4);
    assertEquals(50 / 25.4f, page.getPaperHeight(), 1e-4);
    // The float overload stores inches as given, with no conversion, so 3 and 2 compare exactly.
    page.setPaperSize(3f, 2f).setPaperName(7f).setOrientation(Orientation.landscape)
        .setMarginTop(0.1f).setMarginRight(0.2f).setMarginBottom(0.3f).setMarginLeft(0.4f);
    assertEquals(3f, page.getPaperWidth(), 0);
    assertEquals(2f, page.getPaperHeight(), 0);
    // setPaperName takes a float while getPaperName returns a string, so the value is parsed back
    // before it is compared.
    assertEquals(7f, Float.parseFloat(page.getPaperName()), 0);
    assertEquals(Orientation.landscape.ordinal(), page.getOrientation());
    assertEquals(0.1f, page.getMarginTop(), 0);
    assertEquals(0.2f, page.getMarginRight(), 0);
    assertEquals(0.3f, page.getMarginBottom(), 0);
    assertEquals(0.4f, page.getMarginLeft(), 0);
  }

  @Test
  public void setsUpInputDataFile() {
    template.getInputDataFile().setFileName("orders.csv").setDelimitation(Delimitation.Comma)
        .setFieldDelimiter(";").setNumberOfFields(4).setUseFieldNamesFromFirstRecord(true);
    template.setUseInputDataFile(true);
    IInputDataFile file = template.getInputDataFile();
    assertEquals("orders.csv", file.getFileName());
    assertEquals(Delimitation.Comma.ordinal(), file.getDelimitation());
    assertEquals(";", file.getFieldDelimiter());
    assertEquals(4, file.getNumberOfFields());
    assertTrue(file.getUseFieldNamesFromFirstRecord());
    assertTrue(template.isUseInputDataFile());
  }

  @Test
  public void readsDatabases() {
    IDatabases databases = template.getDatabases();
    // Configuration is set on the collection fetched earlier and then read through a new
    // getDatabases call, which shows that both reach the same object.
    databases.setConfiguration("Nightly");
    template.setUseDatabase(true);
    assertEquals("Nightly", template.getDatabases().getConfiguration());
    assertEquals(2, databases.getCount());
    // Databases are numbered from 1 and come back by name, in the order the sample lists them.
    assertEquals("Orders", databases.getDatabase(1));
    assertEquals("Customers", databases.getDatabase(2));
    assertTrue(template.isUseDatabase());
  }

  @Test
  public void exportsImageFile() throws IOException {
    // A 2 by 1 inch page gives whole pixel sizes: 192 by 96 at 96 dpi and 600 by 300 at 300 dpi.
    template.getPageSetup().setPaperSize(2f, 1f);
    String png = new File(folder.getRoot(), "label.PNG").getPath();
    // The upper-case .PNG extension is accepted, and exportToImage returns the path it wrote.
    // Screen resolution with colorsMono gives a 1-bit image of 192 by 96.
    assertEquals(png, template.exportToImage(png, IColors.colorsMono, Resolution.screen, SaveOptions.doNotSaveChanges));
    BufferedImage image = ImageIO.read(new File(png));
    assertEquals(192, image.getWidth());
    assertEquals(96, image.getHeight());
    assertEquals(1, image.getColorModel().getPixelSize());

    // With only a path given, the type comes from the extension and the resolution defaults to 300
    // dpi, so the width is 2 × 300 = 600.
    String jpg = template.exportToImage(new File(folder.getRoot(), "label.jpg").getPath());
    assertEquals(600, ImageIO.read(new File(jpg)).getWidth());
  }

  @Test
  public void exportsImageBytes() throws IOException {
    template.getPageSetup().setPaperSize(2f, 1f);
    byte[] bytes = template.exportToImageOutputStream().toByteArray();
    BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
    assertEquals(600, image.getWidth());
    assertEquals(300, image.getHeight());
  }

  @Test
  public void printsLabel() {
    // Two identical copies of each of two serialized labels. printOut returns 0 once the job has
    // been handed to the queue.
    template.setJobName("Tea labels").getPrintSetup().setIdenticalCopiesOfLabel(2).setNumberSerializedLabels(2);
    assertEquals(0, template.printOut());
  }

  /**
   * An event sink that keeps what it is told.
   */
  public static class Sink implements INewPrintJobEvent, ICommandLineCompletedEvent {

    final List<String> events = new ArrayList<>();

    @Override
    public void OnNewPrintJob(Variant[] args) {
      // The first argument is the printer and the second the job name, in the order printing
      // raises them.
      events.add("new job " + args[0].getString() + " " + args[1].getString());
    }

    @Override
    public void OnCommandLineCompleted(Variant[] objects) {
      events.add("completed " + objects[0].getString());
    }

  }

  @Test
  public void receivesEvents() {
    Sink onService = new Sink();
    Sink onTemplate = new Sink();
    service.dispatchEvent(onService);
    // The template's sink sees its own print job, and the service's sink sees it too, because a
    // format's events are passed on to the application. Both lists must match exactly and in
    // order.
    template.setJobName("Tea labels").dispatchEvent(onTemplate, null).printOut();
    String[] expected = {"new job " + PRINTER + " Tea labels", "completed 0"};
    assertArrayEquals(expected, onService.events.toArray());
    assertArrayEquals(expected, onTemplate.events.toArray());
  }

  @Test
  public void closes() throws IOException {
    ITemplate closing;
    // Leaving the try block closes the service, which also closes the template opened through it,
    // so the template kept outside fails on any later call.
    try (BarTenderPrintService other = new BarTenderPrintService(true)) {
      closing = other.openTemplate(sample.getPath(), PRINTER);
    }
    assertThrows(RuntimeException.class, closing::getTitle);
  }

  @Test
  public void refusesWhatTheJobsCannotDo() {
    // Export failures surface as checked IOExceptions, while the print failures below are
    // unchecked.
    assertThrows(IOException.class, () -> template.exportToImage(new File(folder.getRoot(), "label.bmp").getPath()));
    assertThrows(IOException.class, () -> template.exportToImage(new File(folder.getRoot(), "label").getPath()));
    // printing to a file needs a BarTender licence, and none exists here
    template.setPrintToFile(true).setPrintToFileLicense("any");
    assertThrows(RuntimeException.class, template::printOut);
    template.setPrintToFile(false).setPrinter("No such printer");
    // Print-to-file is turned off again so that only the printer can fail here: its name matches
    // no queue that takes PNG.
    assertThrows(RuntimeException.class, template::printOut);
  }

}
