#!/usr/bin/env python3
"""The Android part of the build: copies the sources that are not on the README's left-out list
to target/src, unpacks the AARs Maven copied to target/aars, puts their classes into
target/classes, links all resources with Debian's aapt, compiles the R classes with javac, and
writes Robolectric's test_config.properties."""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

target = sys.argv[1]
aars, out, classes = os.path.join(target, 'aars'), os.path.join(target, 'aar'), os.path.join(target, 'classes')
res_dirs, packages = [], []


def left_out():
    # The README's section "Left out of the build": lines "- `path` — reason", path under src/main/java
    # (a folder when it ends in /).
    text = open('README.md', encoding='utf-8').read().split('## Left out of the build', 1)[-1].split('\n## ', 1)[0]
    return re.findall(r'^- `([^`]+)`', text, re.M)


def copy_sources():
    src, dst, skip = 'src/main/java', os.path.join(target, 'src'), left_out()
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if not any(rel == s or (s.endswith('/') and rel.startswith(s)) for s in skip):
                os.makedirs(os.path.join(dst, os.path.dirname(rel)), exist_ok=True)
                shutil.copy2(os.path.join(src, rel), os.path.join(dst, rel))


def stamp():
    # Resources and AARs unchanged since the last run: the R classes in target/classes still hold.
    h = hashlib.sha1()
    for d in ['src/main/res', 'stubs/res', aars]:
        for root, _, files in sorted(os.walk(d)):
            for f in sorted(files):
                p = os.path.join(root, f)
                h.update(('%s %d %d\n' % (p, os.path.getsize(p), os.path.getmtime(p))).encode())
    h.update(open('src/main/AndroidManifest.xml', 'rb').read())
    return h.hexdigest()


copy_sources()
stamp_file = os.path.join(target, 'android.stamp')
current = stamp()
if os.path.exists(stamp_file) and open(stamp_file).read() == current and os.path.isdir(classes):
    sys.exit(0)


def aapt1(s, macros):
    # aapt v1 can't read some aapt2-era resource syntax; rewrite it.
    s = s.replace('"@id/', '"@+id/')
    s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', s)
    s = s.replace('<attr name="android:lStar"/>', '<attr name="lStar" format="float"/>')
    s = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', s)
    return re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), s)


for name in sorted(os.listdir(aars)):
    if not name.endswith('.aar'):
        continue
    d = os.path.join(out, name[:-4])
    with zipfile.ZipFile(os.path.join(aars, name)) as z:
        z.extractall(d)
    for jar in [os.path.join(d, 'classes.jar')] + glob.glob(os.path.join(d, 'libs', '*.jar')):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
    m = re.search(r'package="([^"]+)"', open(os.path.join(d, 'AndroidManifest.xml'), encoding='utf-8').read())
    src, fixed = os.path.join(d, 'res'), os.path.join(d, 'res-aapt')
    if not m:
        continue
    packages.append(m.group(1))
    if not os.path.isdir(src):
        continue
    xmls = [os.path.join(r, f) for r, _, fs in os.walk(src) for f in fs if f.endswith('.xml')]
    macros = {k: v.strip() for p in xmls for k, v in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(p, encoding='utf-8').read())}
    for root, _, files in os.walk(src):
        if re.search(r'-v(3\d|[4-9]\d)\b', os.path.basename(root)):
            continue  # API 30+ resources: the framework aapt links against is API 29
        for f in files:
            p = os.path.join(root, f)
            q = os.path.join(fixed, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(q), exist_ok=True)
            data = open(p, 'rb').read()
            if f.endswith('.xml'):
                data = aapt1(data.decode('utf-8'), macros).encode('utf-8')
            open(q, 'wb').write(data)
    if os.path.isdir(fixed):
        res_dirs.append(fixed)

gen = os.path.join(target, 'generated-sources', 'r')
os.makedirs(gen, exist_ok=True)
cmd = ['aapt', 'package', '-f', '-m', '-J', gen, '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
if os.path.isdir('stubs/res'):
    cmd += ['-S', 'stubs/res']
for r in res_dirs:
    cmd += ['-S', r]
# io.rong.imkit: the RongCloud stand-in's resources (stubs/res) are read through io.rong.imkit.R too.
cmd += ['--auto-add-overlay', '--extra-packages', ':'.join(sorted(set(packages + ['io.rong.imkit']))),
        '-I', '/usr/share/android-framework-res/framework-res.apk', '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(cmd, check=True)
rfiles = glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True)
for p in rfiles:
    s = open(p, encoding='utf-8').read()
    open(p, 'w', encoding='utf-8').write(re.sub(r'(public static (?:final )?int ColorStateListItem_)lStar(\s*=\s*\d+;)', r'\1lStar\2 \1android_lStar\2', s))
subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', classes] + rfiles, check=True)
tools = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
os.makedirs(tools, exist_ok=True)
with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.solrolia.app\n' % (
        os.path.abspath('src/main/AndroidManifest.xml'), os.path.abspath(os.path.join(target, 'resources.ap_'))))
open(stamp_file, 'w').write(current)
